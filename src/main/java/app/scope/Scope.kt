/*
 * Enumerates the three scope values Singleton, Factory and Scoped.
 */
package app.scope

enum class Scope {
    Singleton,

    Factory,

    Scoped
}
