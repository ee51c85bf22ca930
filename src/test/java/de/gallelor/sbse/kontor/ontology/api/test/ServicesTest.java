/*
 * Tests the reader, writer and query services against the team-project ontologies, and the Jena
 * initializer bean that loads given models into a MultiModelManager. Each service is built with no
 * arguments, so it finds its model without any setup from the test.
 */
package de.gallelor.sbse.kontor.ontology.api.test;

import de.gallelor.sbse.kontor.ontology.api.MultiModelManager;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.ModelInfo;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.SchemaInfo;
import de.gallelor.sbse.kontor.ontology.api.impl.jena.JenaModelManagerInitializerBean;
import de.gallelor.sbse.kontor.ontology.api.impl.jena.KBFactoryJenaImpl;
import de.gallelor.sbse.kontor.ontology.api.service.impl.ModelQueryServiceImplNew;
import de.gallelor.sbse.kontor.ontology.api.service.impl.ModelReaderServiceImplNew;
import de.gallelor.sbse.kontor.ontology.api.service.impl.ModelWriterServiceImplNew;

import java.net.URI;
import java.util.Arrays;

import junit.framework.TestCase;

/**
 * The services over the eight ontologies in doc/ontology, and the initializer bean.
 */
public class ServicesTest extends TestCase {

	/**
	 * Namespaces of two of those ontologies; each ends in '#', so local names are appended
	 * directly.
	 */
	private static final String org = "http://www.team-project.eu/ontologies/org.owl#";
	private static final String ps = "http://www.team-project.eu/ontologies/ps.owl#";

	public void testReaderService() throws Exception {
		ModelReaderServiceImplNew reader = new ModelReaderServiceImplNew();
		assertTrue(reader.getAllConcepts().contains(new Concept(ps + "Error")));
		assertTrue(reader.getAllIndividuals().contains(new Individual(ps + "timeout")));
		assertEquals(org, reader.getNamespaceForPrefix("org"));
		// getResource gives a plain Individual. getRichResource gives a RichObjectProperty, which
		// still equals a plain ObjectProperty with the same URI.
		assertEquals(new Individual(org + "company"), reader.getResource(new URI(org + "company")));
		KBEntity partOf = reader.getRichResource(new URI(org + "partOf"));
		assertEquals(new ObjectProperty(org + "partOf"), partOf);
		assertTrue(partOf instanceof RichObjectProperty);
	}

	public void testWriterService() throws Exception {
		ModelWriterServiceImplNew writer = new ModelWriterServiceImplNew();
		Individual i = new Individual(ps + "diskFull");
		writer.addIndividual(i, new Concept(ps + "Error"));
		// the writer finds the individual it wrote; one it did not write is missing
		writer.addType(i, new Concept(ps + "Error"));
		try {
			writer.addType(new Individual(ps + "unwritten"), new Concept(ps + "Error"));
			fail();
		} catch (KBContentException e) {
		}
		writer.close();
	}

	/**
	 * Following partOf from department gives only the direct target, division, when the last
	 * argument is false. When it is true, the result also includes company, reached through
	 * division. findEntitiesForObjectProperty follows the same chain backwards from company. The
	 * lists are compared in order, nearest first.
	 */
	public void testQueryService() {
		ModelQueryServiceImplNew query = new ModelQueryServiceImplNew();
		assertTrue(query.executeQuery("SELECT ?x WHERE { ?x <" + org + "partOf> ?y }")
				.contains(org + "department"));
		Individual department = new Individual(org + "department");
		ObjectProperty partOf = new ObjectProperty(org + "partOf");
		assertEquals(Arrays.asList(new Individual(org + "division")),
				query.findObjectPropertyForIndividual(department, partOf.getURI(), false));
		assertEquals(Arrays.asList(new Individual(org + "division"), new Individual(org + "company")),
				query.findObjectPropertyForIndividual(department, partOf.getURI(), true));
		assertEquals(Arrays.asList(new Individual(org + "division")),
				query.findEntitiesForObjectProperty(partOf, org + "company", false));
		assertEquals(Arrays.asList(new Individual(org + "division"), department),
				query.findEntitiesForObjectProperty(partOf, org + "company", true));
	}

	public void testInitializerBeanSetsUpTheManager() {
		MultiModelManager mmm = new MultiModelManager();
		mmm.setKBFactory(new KBFactoryJenaImpl());
		ModelInfo info = new SchemaInfo();
		info.setPhysicalPath("doc/ontology/ps.owl");
		JenaModelManagerInitializerBean bean = new JenaModelManagerInitializerBean();
		// setModelManager comes first, and no call follows setInitModels before the reader
		// answers, so the models are loaded by the time setInitModels returns; ps.owl yields
		// exactly one concept, Error.
		bean.setModelManager(mmm);
		bean.setInitModels(Arrays.asList(info));
		assertEquals(Arrays.asList(new Concept(ps + "Error")), mmm.getSchemaReader().getAllConcepts());
		mmm.close_unsaved();
	}
}
