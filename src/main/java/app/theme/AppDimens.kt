/*
 * Declares AppDimens, a class with no members or state.
 */
package app.theme

class AppDimens
