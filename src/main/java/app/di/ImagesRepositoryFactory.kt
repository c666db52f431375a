package app.di

import app.di.lookup.Scope
import app.definition.DefinitionParameters
import app.images.ImageRepository

object ImagesRepositoryFactory : Function2<Scope, DefinitionParameters, ImageRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ImageRepository {
        // Both arguments are resolved from scope by constructor parameter type.
        return ImageRepository(
            scope.get(),
            scope.get()
        )
    }
}
