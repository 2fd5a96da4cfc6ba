// Stand-in for Firestore's OnlineState.
package lookup;

public enum Connection { UNKNOWN, ONLINE, OFFLINE }
