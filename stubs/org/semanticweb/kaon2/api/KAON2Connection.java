/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api;

import java.util.Map;

/**
 * Opens and creates ontologies; URIs registered with the resolver are read from their file.
 */
public class KAON2Connection {
	private DefaultOntologyResolver resolver = new DefaultOntologyResolver();
	private boolean open = true;

	public void setOntologyResolver(DefaultOntologyResolver resolver) {
		this.resolver = resolver;
	}

	public Ontology openOntology(String ontologyURI, Map<?, ?> parameters) throws KAON2Exception,
			InterruptedException {
		return new Ontology(resolver.read(ontologyURI));
	}

	/**
	 * Ignores ontologyURI; KAON2 gives the new ontology that URI.
	 */
	public Ontology createOntology(String ontologyURI, Map<?, ?> parameters) throws KAON2Exception,
			InterruptedException {
		return new Ontology(null);
	}

	public boolean isOpen() {
		return open;
	}

	public void close() throws KAON2Exception {
		open = false;
	}
}
