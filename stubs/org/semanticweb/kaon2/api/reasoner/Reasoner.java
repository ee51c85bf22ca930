/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.reasoner;

import com.hp.hpl.jena.n3.IRIResolver;
import com.hp.hpl.jena.query.QueryException;
import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.Syntax;

import org.semanticweb.kaon2.api.KAON2Exception;
import org.semanticweb.kaon2.api.Namespaces;
import org.semanticweb.kaon2.api.Ontology;

/**
 * Answers SPARQL queries over an ontology and its imports, as they are stated.
 */
public class Reasoner {
	private final Ontology ontology;

	public Reasoner(Ontology ontology) {
		this.ontology = ontology;
	}

	/**
	 * Parses the query with the given prefixes known; relative URIs stay as they are written.
	 */
	public Query createQuery(Namespaces namespaces, String text) throws KAON2Exception {
		com.hp.hpl.jena.query.Query query = new com.hp.hpl.jena.query.Query();
		query.setPrefixMapping(namespaces.prefixes());
		query.setResolver(new IRIResolver() {
			@Override
			public String resolve(String uri) {
				return uri;
			}
		});
		try {
			QueryFactory.parse(query, text, null, Syntax.syntaxSPARQL);
		} catch (QueryException e) {
			throw new KAON2Exception(e.getMessage());
		}
		// Answers come from stated triples only; KAON2 also returns answers inferred by reasoning.
		return new Query(ontology.getModel(), query);
	}

	public void dispose() {
	}
}
