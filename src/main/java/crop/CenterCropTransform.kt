package crop

// The player's name for Glide's centre crop.
typealias CenterCropTransform = com.bumptech.glide.load.resource.bitmap.CenterCrop
