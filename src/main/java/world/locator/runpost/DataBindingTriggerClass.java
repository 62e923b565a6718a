/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package world.locator.runpost;

public class DataBindingTriggerClass {
}
