/*
 * Stand-in for Play Core's review manager: its service (c) and the handler (d) that results
 * come back on.
 */
package q1;

public class v_2 implements x6.c_2 {
    public Object c;
    public Object d;
}
