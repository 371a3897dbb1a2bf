package com.belnoro.orbeon.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the Orbeon server: a small HTTP server on this machine's loopback address that
 * answers /orbeon/fr/service/persistence/crud/{app}/{form}/form/form.xhtml with the form
 * definition file {folder}/{app}/{form}.xhtml, and anything else with 404.
 */
public class OrbeonStandInServer {
	private static final String CRUD_PATH = "/orbeon/fr/service/persistence/crud/";
	private final HttpServer server;

	/**
	 * Port 0 takes a free port.
	 */
	public OrbeonStandInServer(Path formsFolder, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(CRUD_PATH, exchange -> {
			// The request method is never checked, so a PUT or DELETE on a form definition path
			// gets the file back, unlike Orbeon's persistence API, which stores or deletes there.
			String[] parts = exchange.getRequestURI().getPath().substring(CRUD_PATH.length()).split("/");
			Path file = parts.length == 4 && parts[2].equals("form") && parts[3].equals("form.xhtml")
					? formsFolder.resolve(parts[0]).resolve(parts[1] + ".xhtml")
					: null;
			if (file != null && Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				exchange.getResponseHeaders().set("Content-Type", "application/xml");
				exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
				exchange.getResponseBody().write(body);
			} else {
				exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
			}
			exchange.close();
		});
	}

	public void start() {
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}
}
