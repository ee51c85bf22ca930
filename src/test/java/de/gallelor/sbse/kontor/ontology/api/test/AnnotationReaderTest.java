/*
 * Tests the annotation reader on the test ontology that the base class loads for each test. It
 * overrides createKBFactory, so setUp builds the model with the Jena factory instead of the
 * default one. Each test asks the model manager for its annotation reader and checks the category
 * annotation three ways: by which entities carry it, by its value, and by which annotations a
 * concept or an individual's types have.
 */
package de.gallelor.sbse.kontor.ontology.api.test;

import de.gallelor.sbse.kontor.ontology.api.AnnotationReader;
import de.gallelor.sbse.kontor.ontology.api.KBFactory;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Annotation;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeAnnotation;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;
import de.gallelor.sbse.kontor.ontology.api.impl.jena.KBFactoryJenaImpl;

import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * Runs on the Jena back end, whose annotation reader reads the meta.owl# annotations: Service is
 * annotated with category "core", ServiceLayer with category "infrastructure".
 */
public class AnnotationReaderTest extends KOntoRAPIBaseTest {

	/**
	 * Full URI of the annotation property these tests query. The tests compare it as a plain
	 * string against Annotation.getURI().
	 */
	private static final String category = "http://www.gallelor.de/ontologies/meta.owl#category";

	/**
	 * setUp calls this hook before init, so every read in this class goes through the Jena back
	 * end.
	 */
	protected KBFactory createKBFactory() {
		return new KBFactoryJenaImpl();
	}

	/**
	 * Taken from the manager on each call; setUp builds a new manager for every test, so no reader
	 * survives from one test to the next.
	 */
	private AnnotationReader reader() {
		return getModelManager().getAnnotationReader();
	}

	public void testGetAnnotatedKBEntities() throws Exception {
		// Counts entities carrying the property with any value: Service and ServiceLayer, so two.
		List<KBEntity> entities = reader().getAnnotatedKBEntities(new URI(category));
		assertEquals(2, entities.size());
		assertTrue(entities.contains(new Concept(KOntoRAPIBaseTest.conceptService)));
		assertTrue(entities.contains(new Concept(KOntoRAPIBaseTest.conceptLayer)));
	}

	public void testGetAnnotatedKBEntitiesWithValue() throws Exception {
		// Also filtered by value: only Service has "core", so exactly one entity is left.
		List<KBEntity> entities = reader().getAnnotatedKBEntitiesWithValue(new URI(category), "core");
		assertEquals(1, entities.size());
		assertEquals(KOntoRAPIBaseTest.conceptService, entities.get(0).getURI());
	}

	public void testGetAnnotationsForKBEntity() throws Exception {
		List<Annotation> annotations = reader().getAnnotationsForKBEntity(
				new URI(KOntoRAPIBaseTest.conceptService));
		assertEquals(1, annotations.size());
		assertEquals(category, annotations.get(0).getURI());
		// The cast requires the first annotation to be a DatatypeAnnotation. Only the prefix of
		// the value is compared, so a value that continues after "core" still passes.
		assertTrue(((DatatypeAnnotation) annotations.get(0)).getValue().startsWith("core"));
	}

	public void testGetAnnotationsOfTypes() throws Exception {
		// The map is keyed by the individual's type concepts. Only one key is expected, which
		// means only one of myService's types has annotations in the result.
		Map<Concept, List<Annotation>> annotations = reader().getAnnotationsOfTypes(
				new URI(KOntoRAPIBaseTest.individualService));
		assertEquals(1, annotations.size());
		assertEquals(category, annotations.get(new Concept(KOntoRAPIBaseTest.conceptService)).get(0).getURI());
	}

}
