/*
 * Holds a user's id and token as an immutable value with data-class equality.
 */
package world.locator.runpost.domain.entities

data class UserInfo(
    val userID: String,
    val token:String
)
