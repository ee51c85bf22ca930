/*
 * Resolves a URI into the knowledge base's entity objects by asking the inherited model what kind
 * of resource it is, then delegating to the schema reader of kBase for properties and classes and
 * to its data reader for individuals. getRichResource follows the same order but asks for the rich
 * forms. The remaining methods are string helpers: a resource's label, its namespace, the prefix
 * the shared namespace context maps to that namespace, the namespace for a prefix, and the local
 * part after the last '#'. A URI the model knows in none of these roles gives null from both
 * resolvers.
 */
package de.gallelor.sbse.kontor.ontology.api.impl.jena;

import com.hp.hpl.jena.ontology.OntProperty;
import com.hp.hpl.jena.ontology.OntResource;
import com.hp.hpl.jena.rdf.model.Resource;

import de.gallelor.sbse.kontor.ontology.api.EntityReader;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;

import java.net.URI;

public class EntityReaderJenaImpl extends AbstractJenaOntModel implements EntityReader {

	public EntityReaderJenaImpl() {
		super();
	}

	/**
	 * Properties are checked first, then classes, then individuals, so a URI declared as more than
	 * one kind resolves to the first match (the Pellet model answers getOntClass for properties
	 * too). A property that is neither datatype nor object falls through to the class check.
	 */
	public KBEntity getResource(URI uri) {
		String strUri = uri.toString();
		OntProperty p = model.getOntProperty(strUri);
		if(p != null) {
			if(p.isDatatypeProperty())
				return kBase.getSchemaReader().getDatatypeProperty(uri);
			else if(p.isObjectProperty())
				return kBase.getSchemaReader().getObjectProperty(uri);
		}
		if(model.getOntClass(strUri) != null)
			return kBase.getSchemaReader().getConcept(uri);
		if(model.getIndividual(strUri) != null)
			return kBase.getDataReader().getIndividual(uri);
		return null;
	}
	
	/**
	 * Uses the same order and fall-through as getResource, returning the rich forms of property,
	 * concept or individual.
	 */
	public KBEntity getRichResource(URI uri) {
		String strUri = uri.toString();
		OntProperty p = model.getOntProperty(strUri);
		if(p != null) {
			if(p.isDatatypeProperty())
				return kBase.getSchemaReader().getRichDatatypeProperty(uri);
			else if(p.isObjectProperty())
				return kBase.getSchemaReader().getRichObjectProperty(uri);
		}
		if(model.getOntClass(strUri) != null)
			return kBase.getSchemaReader().getRichConcept(uri);
		if(model.getIndividual(strUri) != null)
			return kBase.getDataReader().getRichIndividual(uri);
		return null;
	}
	
	@Override
    public String getLabel(String resourceUri){
        // A null language to getLabel accepts a label in any language; a resource the model does
        // not know gives null.
        OntResource res = model.getOntResource(resourceUri);
        return res != null ? res.getLabel(null) : null;
    }
	
	public String getPrefix(String uri) {
		Resource r = model.getResource(uri);
		// Jena's namespace part of the URI, up to its last '#' or '/', is looked up in the
		// namespace context, which holds the prefixes gathered by the knowledge base.
		return r != null ? context.getPrefixForNS(r.getNameSpace()) : null;
	}
	
	
	@Override
	public String getNamespace(String uri) {
		Resource r = model.getResource(uri);
		return r != null ? r.getNameSpace() : null;
	}

	
	@Override
	public String getNamespaceForPrefix(String prefix) {
		// The context's result is turned into a String.
		return context.getNSForPrefix(prefix).toString();
	}

	
	@Override
	public String getId(String uri) {
		int idx = uri.lastIndexOf("#");
		if(idx >= 0 && idx+1 < uri.length())
			return uri.substring(idx+1);
		return null;
	}
	
}
