/*
 * Pairs a post category's integer id with its name as an immutable value.
 */
package world.locator.runpost.domain.entities

data class PostCategoryEntity(
    val id: Int,
    val name: String,
)
