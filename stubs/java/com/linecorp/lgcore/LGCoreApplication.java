/*
 * Stand-in for the LINE game SDK's application type (a game-server client): a type only.
 */
package com.linecorp.lgcore;

public interface LGCoreApplication {
}
