/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api;

/**
 * Entry point: hands out connections and the factory of ontology elements.
 */
public class KAON2Manager {
	private static final KAON2Factory FACTORY = new KAON2Factory();

	public static KAON2Connection newConnection() {
		return new KAON2Connection();
	}

	public static KAON2Factory factory() {
		return FACTORY;
	}
}
