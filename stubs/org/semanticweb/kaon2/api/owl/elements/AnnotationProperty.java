/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.owl.elements;

import org.semanticweb.kaon2.api.Entity;

/**
 * A property whose values annotate entities, such as rdfs:label.
 */
public class AnnotationProperty extends Entity {
	public AnnotationProperty(String uri) {
		super(uri);
	}
}
