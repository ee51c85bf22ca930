/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api;

import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.ResourceFactory;
import com.hp.hpl.jena.rdf.model.Statement;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.semanticweb.kaon2.api.owl.elements.Description;
import org.semanticweb.kaon2.api.owl.elements.OWLClass;

/**
 * A named element of an ontology; it prints as its URI.
 */
public abstract class Entity {
	private final String uri;

	protected Entity(String uri) {
		this.uri = uri;
	}

	public String getURI() {
		return uri;
	}

	public Resource resource() {
		return ResourceFactory.createResource(uri);
	}

	public Property property() {
		return ResourceFactory.createProperty(uri);
	}

	/**
	 * The values of the property on this element, in the ontology and its imports.
	 */
	protected List<RDFNode> values(Ontology ontology, Property property) {
		List<RDFNode> values = new ArrayList<RDFNode>();
		for (Statement s : ontology.getModel().listStatements(resource(), property, (RDFNode) null).toList()) {
			values.add(s.getObject());
		}
		return values;
	}

	/**
	 * The elements that have this element as the value of the property.
	 */
	protected List<Resource> holders(Ontology ontology, Property property) {
		return ontology.getModel().listSubjectsWithProperty(property, resource()).toList();
	}

	/**
	 * The named classes among the values of the property on this element, in the order stated.
	 */
	protected Set<Description> descriptions(Ontology ontology, Property property) {
		Set<Description> classes = new LinkedHashSet<Description>();
		for (RDFNode value : values(ontology, property)) {
			if (value.isURIResource()) {
				classes.add(new OWLClass(((Resource) value).getURI()));
			}
		}
		return classes;
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && uri.equals(((Entity) o).uri);
	}

	@Override
	public int hashCode() {
		return uri.hashCode();
	}

	@Override
	public String toString() {
		return uri;
	}
}
