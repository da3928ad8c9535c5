package headphone.playback

/** Where a copied voice pack lies: its name and uuid and the paths of its models and config file. */
data class PackParameters(
    val name: String,
    val uuid: String,
    val modelPath: String,
    val kwModelPath: String,
    val configPath: String,
)
