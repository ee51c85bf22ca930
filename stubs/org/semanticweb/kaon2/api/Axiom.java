/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api;

import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.ResourceFactory;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.RDF;

import java.util.ArrayList;
import java.util.List;

/**
 * An axiom as the RDF statements that state it, plus the declarations of the named elements it
 * uses; removing an axiom keeps the declarations.
 */
public abstract class Axiom {
	private final List<Statement> statements = new ArrayList<Statement>();
	private final List<Statement> declarations = new ArrayList<Statement>();

	protected void state(Entity subject, Property property, RDFNode object) {
		statements.add(ResourceFactory.createStatement(subject.resource(), property, object));
	}

	protected void declare(Entity entity, Resource type) {
		if (!Ontology.isVocabulary(entity.getURI())) {
			declarations.add(ResourceFactory.createStatement(entity.resource(), RDF.type, type));
		}
	}

	public List<Statement> statements() {
		return statements;
	}

	public List<Statement> declarations() {
		return declarations;
	}
}
