/*
 * Thrown by ApiProvider.register when the server answers with status 400.
 */
package world.locator.runpost.network.entities.exceptions

class EmailAlreadyTakenException : Exception("This email is already taken")
