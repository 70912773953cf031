/*
 * Stand-in for Firebase App Check's token: its value, when it was received and how long it lasts
 * (milliseconds).
 */
package h7;

public final class b_2 extends g7.a_2 {
    public final String a;
    public final long b;
    public final long c;

    public b_2(String token, long receivedAtMillis, long expiresInMillis) {
        a = token;
        b = receivedAtMillis;
        c = expiresInMillis;
    }
}
