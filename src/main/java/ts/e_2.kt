/*
 * Declares e_2, a class with no members, which appModule registers once.
 */
package ts

class e_2
