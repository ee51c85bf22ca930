package de.gallelor.sbse.kontor.ontology.api.test;

/**
 * Every test here asserts false, so each one always fails when run.
 */
public class AnnotationReaderTest extends KOntoRAPIBaseTest {

	public void testGetAnnotatedKBEntities() {
		assertTrue(false);
	}

	public void testGetAnnotatedKBEntitiesWithValue() {
		assertTrue(false);
	}

	public void testGetAnnotationsForKBEntity() {
		assertTrue(false);
	}

	public void testGetAnnotationsOfTypes() {
		assertTrue(false);
	}

}
