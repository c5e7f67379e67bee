/*
 * Stand-in for the LINE game SDK's server type (a game-server client): a type only.
 */
package com.linecorp.game.authadapter.android.service;

public class Server {
}
