/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFReader;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDF;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the URI of an ontology to the file that holds it.
 */
public class DefaultOntologyResolver {
	private final Map<String, String> physicalURIs = new HashMap<String, String>();

	/**
	 * Registers the file and returns the URI of the ontology it declares, or the file's own URI
	 * when it declares none.
	 */
	public String registerOntology(String physicalURI) throws KAON2Exception, InterruptedException {
		List<Resource> ontologies = read(physicalURI).listSubjectsWithProperty(RDF.type, OWL.Ontology)
				.toList();
		String ontologyURI = physicalURI;
		if (!ontologies.isEmpty() && ontologies.get(0).isURIResource()) {
			ontologyURI = ontologies.get(0).getURI();
		}
		physicalURIs.put(ontologyURI, physicalURI);
		return ontologyURI;
	}

	/**
	 * Reads the statements of the ontology from its registered file, or from the URI itself as a
	 * "file:" location. Relative URIs in the file stay relative.
	 */
	Model read(String ontologyURI) throws KAON2Exception {
		String location = physicalURIs.containsKey(ontologyURI) ? physicalURIs.get(ontologyURI)
				: ontologyURI;
		Model model = ModelFactory.createDefaultModel();
		try {
			InputStream in = new FileInputStream(location.replaceFirst("^file:", ""));
			try {
				RDFReader reader = model.getReader();
				reader.setProperty("WARN_RESOLVING_URI_AGAINST_EMPTY_BASE", "EM_IGNORE");
				reader.setProperty("WARN_RELATIVE_NAMESPACE_URI_DEPRECATED", "EM_IGNORE");
				reader.read(model, in, "");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new KAON2Exception("Cannot read " + location + ": " + e.getMessage());
		}
		return model;
	}
}
