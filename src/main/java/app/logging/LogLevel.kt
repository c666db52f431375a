/*
 * Severity levels, whose declaration order gives the comparisons Logger uses.
 */
package app.logging

enum class LogLevel { DEBUG, INFO, ERROR, NONE }
