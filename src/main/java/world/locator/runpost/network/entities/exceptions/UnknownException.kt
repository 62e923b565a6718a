/*
 * Thrown by ApiProvider for any status its methods do not map.
 */
package world.locator.runpost.network.entities.exceptions

class UnknownException : Exception("Unknown network Exception")
