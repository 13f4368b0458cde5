/*
 * Declares w_2, a class with no members, which appModule registers once.
 */
package j5

class w_2
