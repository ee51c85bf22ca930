/*
 * Checks the keyword search of the query reader in three ways. Entities written through the
 * writers must be found by label, with a trailing-wildcard pattern, or by name, and must come back
 * as the right entity class. Repeated searches must not pile up open file descriptors. An entity
 * from a file loaded through a MultiModelManager must also be found.
 */
package de.gallelor.sbse.kontor.ontology.api.test;

import de.gallelor.sbse.kontor.ontology.api.MultiModelManager;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.ModelInfo;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.SchemaInfo;
import de.gallelor.sbse.kontor.ontology.api.impl.jena.KBFactoryJenaImpl;

import com.sun.management.UnixOperatingSystemMXBean;

import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.List;

/**
 * The keyword search through the Lucene index of the knowledge base.
 */
public class KeywordSearchTest extends KOntoRAPIBaseTest {

	public void testFindsWhatTheKAON2WritersAdd() throws Exception {
		Concept c = new Concept(conceptNewTest);
		c.setLabel("Gizmo");
		getSchemaWriter().addConcept(c);
		Individual i = new Individual(KOntoRAPIBaseTest.individualNewTest);
		getDataWriter().addIndividual(i, c);

		// Each assertion compares an exact list, so each query has to match only the new entity; a
		// query with no match gives an empty list.
		List<KBEntity> concepts = getQueryReader().executeKeywordQueryForKBEntities("Giz*");
		assertEquals(Arrays.asList(c), concepts);
		assertTrue(concepts.get(0) instanceof Concept);
		List<KBEntity> individuals = getQueryReader().executeKeywordQueryForKBEntities("newTestIndividual");
		assertEquals(Arrays.asList(i), individuals);
		assertTrue(individuals.get(0) instanceof Individual);
		assertTrue(getQueryReader().executeKeywordQueryForKBEntities("nomatchatall").isEmpty());
	}

	public void testSearchesLeaveNoFileOpen() {
		UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
		// The first search runs before counting, so files opened once and kept open are not
		// counted. Twenty more searches must add fewer than twenty descriptors, which fails if
		// each search leaves a file open. The cast works only on a Unix-like JVM.
		getQueryReader().executeKeywordQueryForKBEntities("Service");
		long before = os.getOpenFileDescriptorCount();
		for (int n = 0; n < 20; n++) {
			getQueryReader().executeKeywordQueryForKBEntities("Service");
		}
		assertTrue(os.getOpenFileDescriptorCount() < before + 20);
	}

	public void testFindsAnEntityOfAnImportedFile() {
		MultiModelManager mmm = new MultiModelManager();
		mmm.setKBFactory(new KBFactoryJenaImpl());
		mmm.createKBase();
		// A SchemaInfo serves as the ModelInfo; addModelInfo reads the file into the knowledge
		// base that createKBase made, and the search must then see its concept.
		ModelInfo info = new SchemaInfo();
		info.setPhysicalPath("doc/ontology/test/wsdl_schema_and_data.owl");
		mmm.addModelInfo(Arrays.asList(info));
		// Service, labelled "Service", is read as a concept and, for its annotation, as an individual
		assertTrue(mmm.getQueryReader().executeKeywordQueryForKBEntities("Service")
				.contains(new Concept(conceptService)));
		mmm.close_unsaved();
	}
}
