package com.belnoro.orbeon.configuration;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Stand-in for the outside Orbeon library's settings: protocol, server and port of the Orbeon
 * server, read from orbeon.properties on the class path; a system property of the same name wins.
 */
public final class OrbeonConfigurationReader {
	private static final String SETTINGS_FILE = "orbeon.properties";
	private static OrbeonConfigurationReader instance;
	private final Properties settings = new Properties();

	private OrbeonConfigurationReader() {
		try (InputStream stream = OrbeonConfigurationReader.class.getClassLoader().getResourceAsStream(SETTINGS_FILE)) {
			settings.load(stream);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static synchronized OrbeonConfigurationReader getInstance() {
		if (instance == null) {
			instance = new OrbeonConfigurationReader();
		}
		return instance;
	}

	private String getSetting(String name) {
		return System.getProperty(name, settings.getProperty(name));
	}

	public String getOrbeonProtocol() {
		return getSetting("orbeon.protocol");
	}

	public String getOrbeonServer() {
		return getSetting("orbeon.server");
	}

	public int getOrbeonPort() {
		return Integer.parseInt(getSetting("orbeon.port"));
	}
}
