/*
 * Thrown by ApiProvider.login when the server answers with status 422.
 */
package world.locator.runpost.network.entities.exceptions

class EmailOrPasswordIncorrectException : Exception("Email or password incorrect")
