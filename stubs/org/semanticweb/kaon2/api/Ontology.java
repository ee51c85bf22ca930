/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFWriter;
import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;
import com.hp.hpl.jena.vocabulary.XSD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

import org.semanticweb.kaon2.api.formatting.OntologyFileFormat;
import org.semanticweb.kaon2.api.reasoner.Reasoner;

/**
 * An OWL ontology held as a Jena model; its imports are visible as sub-models, while changes and
 * saving touch only its own statements.
 */
public class Ontology {
	private final OntModel model = ModelFactory.createOntologyModel(OntModelSpec.OWL_MEM);

	Ontology(Model statements) {
		if (statements != null) {
			model.add(statements);
		}
	}

	/**
	 * The statements of this ontology and its imports.
	 */
	public Model getModel() {
		return model;
	}

	/**
	 * True for the URIs of the RDF, RDFS, OWL and XML Schema vocabularies.
	 */
	public static boolean isVocabulary(String uri) {
		return uri.startsWith(RDF.getURI()) || uri.startsWith(RDFS.getURI()) || uri.startsWith(OWL.NS)
				|| uri.startsWith(XSD.getURI());
	}

	public <T> Request<T> createEntityRequest(Class<T> type) {
		return new Request<T>(this, type);
	}

	public <T> Request<T> createAxiomRequest(Class<T> type) {
		return new Request<T>(this, type);
	}

	public void applyChanges(List<OntologyChangeEvent> changes) throws KAON2Exception {
		for (OntologyChangeEvent change : changes) {
			if (change.getChangeType() == OntologyChangeEvent.ChangeType.ADD) {
				model.add(change.getAxiom().declarations());
				model.add(change.getAxiom().statements());
			} else {
				model.remove(change.getAxiom().statements());
			}
		}
	}

	public void addToImports(Ontology ontology) throws KAON2Exception, InterruptedException {
		model.addSubModel(ontology.model);
	}

	/**
	 * includeImports is ignored here and imports are always searched, unlike KAON2, which honours
	 * the flag.
	 */
	public boolean containsEntity(Entity entity, boolean includeImports) throws KAON2Exception {
		return model.containsResource(entity.resource());
	}

	public Reasoner createReasoner() throws KAON2Exception {
		return new Reasoner(this);
	}

	public void saveOntology(OntologyFileFormat format, File file, String encoding)
			throws KAON2Exception, IOException, InterruptedException {
		Writer out = new OutputStreamWriter(new FileOutputStream(file), encoding);
		try {
			saveOntology(format, out, encoding);
		} finally {
			out.close();
		}
	}

	/**
	 * Writes this ontology's own statements as OWL RDF/XML; relative URIs are written as given.
	 */
	public void saveOntology(OntologyFileFormat format, Writer out, String encoding)
			throws KAON2Exception, IOException, InterruptedException {
		RDFWriter writer = model.getBaseModel().getWriter("RDF/XML");
		writer.setProperty("allowBadURIs", "true");
		// format is ignored and RDF/XML is always written, unlike KAON2, which writes the format
		// given.
		writer.write(model.getBaseModel(), out, null);
	}
}
