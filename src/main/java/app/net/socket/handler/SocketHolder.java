/*
 * Empty package-private class that declares no members.
 */
package app.net.socket.handler;

class SocketHolder {
}
