/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api;

import com.hp.hpl.jena.shared.PrefixMapping;
import com.hp.hpl.jena.shared.impl.PrefixMappingImpl;

/**
 * The prefixes a query may use without declaring them: rdf, rdfs, owl and xsd among them.
 */
public class Namespaces {
	public static final Namespaces INSTANCE = new Namespaces();

	public PrefixMapping prefixes() {
		return new PrefixMappingImpl().setNsPrefixes(PrefixMapping.Standard);
	}
}
