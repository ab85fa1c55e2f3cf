package data

/** The saved-link store of both screens. */
interface DataSource {
    suspend fun getString(name: String): String?

    suspend fun saveLink(link: String)
}
