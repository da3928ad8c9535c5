/*
 * Three roles: AGENT, CLIENT and DUAL; this enum holds no behavior.
 */
package peq;

public enum PeqRole
{
    AGENT,
    CLIENT,
    DUAL
}
