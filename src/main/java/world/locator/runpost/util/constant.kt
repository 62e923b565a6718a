/*
 * Holds the API base URL as a compile-time constant reached through the companion object.
 */
package world.locator.runpost.util

class constant {
    companion object {
        const val BASE_URL = "https://app-backend.example/01api001/"

    }
}
