package app.net.socket.handler;

/**
 * 作用：外部策略方法
 */

public interface SocketPolicy {

}
