/*
 * Wraps a flat folder list as a List and answers tree questions by linear search. Parent links
 * come only from subfolderIds, so lookups scan every item; the last item is treated as the current
 * folder.
 */
package com.zentarix.sdk.network.data.v5

data class FolderList(private val items: List<Folder>) : List<Folder> by items {

    val currentFolder: Folder? = if (items.isEmpty()) null else items.last()

    fun findFoldersWithCamera(cameraId: String): List<Folder> =
        items.filter { it.cameraIds.contains(element = cameraId) }

    fun findFolder(id: String) = items.find { it.id == id }

    fun findOwnRootFolder() = items.find { it.isOwnerRoot }

    fun findParentFolder(childFolderId: String) = items.find { it.subfolderIds.contains(element = childFolderId) }

    fun findSharedRootFolders(userId: String) =
        items.filter { item -> item.ownerId != userId && findParentFolder(item.id) == null }

    override fun toString(): String {
        // Folders named A then B print as "/ A / B /"; an empty list prints "/".
        return if (items.isEmpty()) "/" else items.joinToString(separator = " / ", prefix = "/ ", postfix = " /") { it.name }
    }

    /**
     * Returns the path root-first ending with folder; with no parent in the list it is just
     * [folder].
     */
    fun getPath(folder: Folder): List<Folder> {
        // Ancestors from the direct parent up to the owner's root folder
        fun ancestors(folder: Folder): List<Folder> {

            return findParentFolder(folder.id)
                ?.let { parentFolder ->

                    when (parentFolder.isOwnerRoot) {
                        true -> listOf(parentFolder)
                        else -> listOf(parentFolder) + ancestors(parentFolder)
                    }
                }
                .orEmpty()
        }

        return ancestors(folder).reversed() + folder
    }
}
