/*
 * Declares an empty abstract class with no members and no behavior.
 */
package app.lorvevel.control;

abstract class FotaEnumSwitchMaps {

}
