package app.di.lookup

/**
 * The definitions in app.di are written against this name; it is Koin's own Scope.
 */
typealias Scope = org.koin.core.scope.Scope
