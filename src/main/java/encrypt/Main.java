/*
 * Empty class that has no members and no entry point.
 */
package encrypt;

public class Main {
}
