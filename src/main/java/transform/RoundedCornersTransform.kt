package transform

// The player's name for glide-transformations' rounded corners (radius, margin).
typealias RoundedCornersTransform = jp.wasabeef.glide.transformations.RoundedCornersTransformation
