package de.gallelor.sbse.kontor.ontology.api.test;

import de.gallelor.sbse.kontor.ontology.api.actions.ActionList;
import de.gallelor.sbse.kontor.ontology.api.actions.AddIndividualAction;
import de.gallelor.sbse.kontor.ontology.api.actions.AddValueAction;
import de.gallelor.sbse.kontor.ontology.api.actions.DataAction;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichIndividual;
import de.gallelor.sbse.kontor.ontology.api.examples.datatypes.KTopic;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tests each data writer call by writing through it and then reading back through the data reader
 * or schema reader of the same model manager. setUp reloads the ontology file and tearDown closes
 * without saving, so a write in one test never reaches the next test or the file. Most checks are
 * relative: a count taken before the write must grow by exactly one afterwards.
 */
public class DataWriterTest extends KOntoRAPIBaseTest {

	public void testAddIndividual() throws Exception {
		// The count is taken before the write, so the assertion does not depend on the fixture's
		// total. newTestIndividual is not in the file, so adding it raises the count by one.
		List<Individual> before = super.getDataReader().getAllIndividuals();
		Individual i = new Individual(KOntoRAPIBaseTest.individualNewTest);
		Concept c = new Concept(KOntoRAPIBaseTest.conceptService);
		super.getDataWriter().addIndividual(i, c);
		List<Individual> now = super.getDataReader().getAllIndividuals();
		assertEquals(before.size() + 1, now.size());
	}

	public void testAddRichIndividual() throws Exception {
		List<Individual> before = super.getDataReader().getAllIndividuals();
		RichIndividual i = new RichIndividual(KOntoRAPIBaseTest.individualNewTest);
		Concept c = new Concept(KOntoRAPIBaseTest.conceptService);
		// The single-argument addIndividual below takes the type and the property values from the
		// rich individual itself.
		i.setType(c);
		// On this back end the individuals in ValuesTo point to the new one.
		ObjectProperty p = new ObjectProperty(KOntoRAPIBaseTest.propertyLayer);
		// The set read back must equal this set element by element. An Individual built from the
		// same URI must therefore compare equal to the one the reader returns.
		Set<Individual> sources = Collections.singleton(new Individual(KOntoRAPIBaseTest.individualService));
		i.getObjectPropertyValuesTo().put(p, sources);
		super.getDataWriter().addIndividual(i);
		List<Individual> now = super.getDataReader().getAllIndividuals();
		assertEquals(before.size() + 1, now.size());
		// The link is read back from the new individual's ValuesTo under the same property key.
		assertEquals(sources, super.getDataReader().getRichIndividual(new URI(i.getURI()))
				.getObjectPropertyValuesTo().get(p));
	}

	public void testAddType() throws Exception {
		URI uri = new URI(KOntoRAPIBaseTest.individualService);
		Concept c = new Concept(KOntoRAPIBaseTest.conceptLayer);
		List<Concept> before = super.getDataReader().getAllTypesOfIndividual(
				uri);
		Individual i = new Individual(KOntoRAPIBaseTest.individualService);
		// myService starts with two types, Service and Deployable. Adding ServiceLayer makes
		// three.
		super.getDataWriter().addType(i, c);
		List<Concept> now = super.getDataReader().getAllTypesOfIndividual(uri);
		assertEquals(before.size() + 1, now.size());
	}

	public void testAddValue() throws Exception {
		Individual i = new Individual(KOntoRAPIBaseTest.individualService);
		DatatypeProperty p = new DatatypeProperty(KOntoRAPIBaseTest.propertyName);
		// myService already has one hasName value and hasName is its only datatype property. The
		// second value therefore makes the set under the first key hold 2.
		super.getDataWriter().addValue(i, p, "test_value");
		RichIndividual now = super.getDataReader().getRichIndividual(
				new URI(i.getURI()));
		assertNotNull(now);
		assertEquals(2, now.getDatatypePropertyValues().values().iterator()
				.next().size());
	}

	public void testAddValue2() throws Exception {
		Individual i = new Individual(KOntoRAPIBaseTest.individualService);
		Individual vi = new Individual(KOntoRAPIBaseTest.individualLayer);
		ObjectProperty p = new ObjectProperty(KOntoRAPIBaseTest.propertyLayer);
		// Links myService to dataLayer through operatesIn, with myService as the source.
		super.getDataWriter().addValue(i, p, vi);

		RichIndividual now = super.getDataReader().getRichIndividual(
				new URI(i.getURI()));
		assertNotNull(now);
		// The incoming side keeps its single property key, because the new link goes only outward.
		assertEquals(1, now.getObjectPropertyValuesTo().size());
		Map<ObjectProperty, Set<Individual>> map = now
				.getObjectPropertyValuesFrom();
		// Prints every outgoing property and its targets; this does not affect the outcome.
		for (ObjectProperty k : map.keySet()) {
			System.out.println("OX " + k.getURI());
			for (Individual j : map.get(k)) {
				System.out.println("IX " + j.getURI());
			}
		}
		// The fixture gives one outgoing property, and operatesIn adds a second key.
		assertEquals(2, now.getObjectPropertyValuesFrom().keySet().size());
		System.out.println("T: "
				+ now.getObjectPropertyValuesFrom().get(p).size());
		System.out.println("X: "
				+ now.getObjectPropertyValuesFrom().get(p).iterator()
						.next().getURI());
		// Only the first element is read, so this passes only if dataLayer comes first in the
		// set's iteration.
		assertEquals(vi.getURI(), now.getObjectPropertyValuesFrom()
				.get(p).iterator().next().getURI());
	}

	public void testAddEntity() throws Exception {
		// addEntity below builds the individual, its type and its values from this KTopic object.
		KTopic topic = new KTopic();
		topic.setURI(KOntoRAPIBaseTest.individualNewTest);
		topic.setLabel("new topic");
		topic.addObjectPropertyValue(KOntoRAPIBaseTest.propertyLayer, KOntoRAPIBaseTest.individualLayer);
		super.getDataWriter().addEntity(topic);
		Individual i = new Individual(KOntoRAPIBaseTest.individualNewTest);
		// The type URI is read from the entity itself, so the test does not fix which concept
		// KTopic maps to.
		assertTrue(super.getDataReader().getIndividualsOfType(new URI(topic.getType().getURI()))
				.contains(i));
		// An object value set on the entity must come back as an outgoing link to exactly
		// dataLayer.
		assertEquals(Collections.singleton(new Individual(KOntoRAPIBaseTest.individualLayer)),
				super.getDataReader().getRichIndividual(new URI(i.getURI()))
						.getObjectPropertyValuesFrom().get(new ObjectProperty(KOntoRAPIBaseTest.propertyLayer)));
	}

	public void testAddActions() throws Exception {
		Individual i = new Individual(KOntoRAPIBaseTest.individualNewTest);
		DatatypeProperty p = new DatatypeProperty(KOntoRAPIBaseTest.propertyName);
		// The individual is listed before the value that is attached to it.
		ActionList<DataAction> actions = new ActionList<DataAction>();
		actions.add(new AddIndividualAction(i, new Concept(KOntoRAPIBaseTest.conceptService)));
		actions.add(new AddValueAction(i, p, "new name"));
		// no value: skipped, also after the list has printed it
		actions.add(new AddValueAction(i, p, null));
		super.getDataWriter().addActions(actions);
		// The skipped null value must not leave behind an object property whose URI is the string
		// "null".
		assertFalse(super.getSchemaReader().getAllObjectProperties().contains(new ObjectProperty("null")));
		RichIndividual now = super.getDataReader().getRichIndividual(
				new URI(i.getURI()));
		assertEquals(KOntoRAPIBaseTest.conceptService, now.getType().getURI());
		// contains is used, so other hasName values on the individual do not fail the check.
		assertTrue(now.getDatatypePropertyValues().get(p).contains("new name"));
	}

}
