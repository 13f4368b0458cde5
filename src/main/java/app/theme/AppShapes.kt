/*
 * Declares AppShapes, a class with no members or state.
 */
package app.theme

class AppShapes
