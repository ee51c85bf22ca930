/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.owl.elements;

import com.hp.hpl.jena.vocabulary.RDFS;

import java.util.Set;

import org.semanticweb.kaon2.api.Entity;
import org.semanticweb.kaon2.api.KAON2Exception;
import org.semanticweb.kaon2.api.Ontology;

/**
 * A property that relates individuals.
 */
public class ObjectProperty extends Entity implements ObjectPropertyExpression {
	public ObjectProperty(String uri) {
		super(uri);
	}

	public Set<Description> getDomainDescriptions(Ontology ontology) throws KAON2Exception {
		return descriptions(ontology, RDFS.domain);
	}

	public Set<Description> getRangeDescriptions(Ontology ontology) throws KAON2Exception {
		return descriptions(ontology, RDFS.range);
	}
}
