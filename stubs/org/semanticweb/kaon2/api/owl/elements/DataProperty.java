/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.owl.elements;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.util.HashSet;
import java.util.Set;

import org.semanticweb.kaon2.api.Entity;
import org.semanticweb.kaon2.api.KAON2Exception;
import org.semanticweb.kaon2.api.Ontology;

/**
 * A property that gives individuals literal values.
 */
public class DataProperty extends Entity implements DataPropertyExpression {
	public DataProperty(String uri) {
		super(uri);
	}

	public Set<Description> getDomainDescriptions(Ontology ontology) throws KAON2Exception {
		return descriptions(ontology, RDFS.domain);
	}

	public Set<DataRange> getRangeDataRanges(Ontology ontology) throws KAON2Exception {
		Set<DataRange> ranges = new HashSet<DataRange>();
		for (RDFNode range : values(ontology, RDFS.range)) {
			if (range.isURIResource()) {
				ranges.add(new DataRange(((Resource) range).getURI()));
			}
		}
		return ranges;
	}
}
