package app.definition

/**
 * The parameters a Koin definition receives; Koin's own ParametersHolder.
 */
typealias DefinitionParameters = org.koin.core.parameter.ParametersHolder
