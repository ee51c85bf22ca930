/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.owl.elements;

import org.semanticweb.kaon2.api.Entity;

/**
 * A named datatype, such as xsd:string.
 */
public class DataRange extends Entity {
	public DataRange(String uri) {
		super(uri);
	}
}
