/*
 * Exercises the Jena back end against the test ontology. It covers schema and data reading and
 * writing, SPARQL and triple queries, lookup by URI and by prefix mapping, and data actions run
 * through the model manager. Most tests use the readers and writers inherited from
 * KOntoRAPIBaseTest, with createKBFactory overridden to return a Jena factory. The expected counts
 * and values come from the test ontology file, so editing that file breaks them. The close and
 * failure tests build their own SingleModelManager through open, so they can run on both the Jena
 * and the KAON2 factory.
 */
package de.gallelor.sbse.kontor.ontology.api.test;

import de.gallelor.sbse.kontor.ontology.api.EntityReader;
import de.gallelor.sbse.kontor.ontology.api.KBFactory;
import de.gallelor.sbse.kontor.ontology.api.ModelType;
import de.gallelor.sbse.kontor.ontology.api.SingleModelManager;
import de.gallelor.sbse.kontor.ontology.api.actions.ActionList;
import de.gallelor.sbse.kontor.ontology.api.actions.AddIndividualAction;
import de.gallelor.sbse.kontor.ontology.api.actions.AddValueAction;
import de.gallelor.sbse.kontor.ontology.api.actions.DataAction;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichConcept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichIndividual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.PrefixMapping;
import de.gallelor.sbse.kontor.ontology.api.examples.datatypes.KTopic;
import de.gallelor.sbse.kontor.ontology.api.impl.jena.KBFactoryJenaImpl;
import de.gallelor.sbse.kontor.ontology.api.impl.kaon2.KBFactoryKAON2Impl;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * The jobs of the Jena back end, on the test ontology.
 */
public class JenaBackendTest extends KOntoRAPIBaseTest {

	/**
	 * Namespace of the test ontology; it ends in '#', so URIs built by appending a local name, as
	 * for hasVersion, fall inside it.
	 */
	private static final String ns = "http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#";
	private static final String propertyVersion = ns + "hasVersion";

	/**
	 * testCloseKeepsChangesAndCloseUnsavedDropsThem also calls this directly, to pair the Jena
	 * factory with the KAON2 one.
	 */
	protected KBFactory createKBFactory() {
		return new KBFactoryJenaImpl();
	}

	public void testReadSchema() throws Exception {
		// The reader's hierarchy methods take java.net.URI, while the entities are built from
		// strings; the URI constructor can throw URISyntaxException, which the throws clause
		// covers.
		URI service = new URI(conceptService);
		assertTrue(getSchemaReader().getAllConcepts().contains(new Concept(conceptService)));
		assertEquals(Collections.singletonList(new Concept(ns + "WebService")),
				getSchemaReader().getDirectSubConcepts(service));
		assertEquals(Collections.singletonList(new Concept(ns + "Component")),
				getSchemaReader().getDirectSuperConcepts(service));
		// Counts taken from the test ontology: three object properties for Service here, and four
		// individuals below.
		assertEquals(3, getSchemaReader().getObjectPropertiesForConcept(service).size());
		RichConcept rc = getSchemaReader().getRichConcept(service);
		assertEquals(4, rc.getIndividuals().size());
		assertTrue(rc.getObjectPropertiesFrom().contains(new ObjectProperty(propertyOwner)));
		// An unknown concept gives null, not an empty list, from all four hierarchy queries, so
		// callers have to check for null.
		URI nothing = new URI(ns + "nothing");
		assertNull(getSchemaReader().getSubConcepts(nothing));
		assertNull(getSchemaReader().getDirectSubConcepts(nothing));
		assertNull(getSchemaReader().getSuperConcepts(nothing));
		assertNull(getSchemaReader().getDirectSuperConcepts(nothing));
	}

	public void testReadData() throws Exception {
		assertTrue(getDataReader().getIndividualsOfType(new URI(conceptService))
				.contains(new Individual(individualService)));
		RichIndividual ri = getDataReader().getRichIndividual(new URI(individualService));
		// Datatype values come back as a set for each property, so a single name is a singleton
		// set.
		assertEquals(Collections.singleton("Order Management"),
				ri.getDatatypePropertyValues().get(new DatatypeProperty(propertyName)));
		// getValue takes string URIs rather than java.net.URI and returns a typed value; the
		// version has to equal the Integer 2, not the string "2".
		assertEquals(2, getDataReader().getValue(ns + "paymentService", propertyVersion));
	}

	public void testWriteSchema() throws Exception {
		Concept c = new Concept(conceptNewTest);
		// addConcept with a parent and addSuperConcept both add direct super concepts, so the new
		// concept gets two; the check compares sets, so their order does not matter.
		getSchemaWriter().addConcept(c, new Concept(conceptLayer));
		getSchemaWriter().addSuperConcept(c, new Concept(conceptService));
		// The domain is the new concept and the range is Service; the property then shows up in
		// getObjectPropertiesForConcept for the domain concept.
		getSchemaWriter().addObjectProperty(new ObjectProperty(propertyNewObj), Arrays.asList(c),
				Arrays.asList(new Concept(conceptService)));
		getSchemaWriter().addDatatypeProperty(new DatatypeProperty(propertyNewData), Arrays.asList(c));
		URI uri = new URI(conceptNewTest);
		assertEquals(new HashSet<Concept>(Arrays.asList(new Concept(conceptLayer),
				new Concept(conceptService))), new HashSet<Concept>(getSchemaReader()
				.getDirectSuperConcepts(uri)));
		assertEquals(Arrays.asList(new ObjectProperty(propertyNewObj)),
				getSchemaReader().getObjectPropertiesForConcept(uri));
		assertEquals(Arrays.asList(new DatatypeProperty(propertyNewData)),
				getSchemaReader().getDatatypePropertiesForConcept(uri));
	}

	public void testWriteData() throws Exception {
		Individual i = new Individual(individualService);
		DatatypeProperty version = new DatatypeProperty(propertyVersion);
		// individualService has no version in the test ontology, as the last test shows, so after
		// addValue its only value is 3. setValue names both the old value 3 and the new value 4.
		getDataWriter().addValue(i, version, 3);
		assertEquals(3, getDataReader().getValue(individualService, propertyVersion));
		getDataWriter().setValue(i, version, 3, 4);
		assertEquals(4, getDataReader().getValue(individualService, propertyVersion));

		// A RichIndividual carries its type, datatype values and object links together;
		// addIndividual writes all of them, and reading the individual back must give the same
		// sets.
		RichIndividual ri = new RichIndividual(individualNewTest);
		ri.setType(new Concept(conceptService));
		ri.getDatatypePropertyValues().put(new DatatypeProperty(propertyName),
				new HashSet<Object>(Arrays.asList("new name")));
		ri.getObjectPropertyValuesTo().put(new ObjectProperty(propertyLayer),
				new HashSet<Individual>(Arrays.asList(new Individual(individualLayer))));
		getDataWriter().addIndividual(ri);
		RichIndividual now = getDataReader().getRichIndividual(new URI(individualNewTest));
		assertEquals(Collections.singleton("new name"),
				now.getDatatypePropertyValues().get(new DatatypeProperty(propertyName)));
		assertEquals(Collections.singleton(new Individual(individualLayer)),
				now.getObjectPropertyValuesTo().get(new ObjectProperty(propertyLayer)));
	}

	public void testActionsThroughModelManager() throws Exception {
		Individual i = new Individual(individualNewTest);
		// The actions run in list order against the model manager; the second one links
		// individualService to the individual that the first one creates.
		ActionList<DataAction> actions = new ActionList<DataAction>();
		actions.add(new AddIndividualAction(i, new Concept(conceptLayer)));
		actions.add(new AddValueAction(new Individual(individualService),
				new ObjectProperty(propertyLayer), i));
		for (DataAction action : actions) {
			action.execute(getModelManager());
		}
		assertTrue(getDataReader().getIndividualsOfType(new URI(conceptLayer)).contains(i));
		assertTrue(getDataReader().getRichIndividual(new URI(individualService))
				.getObjectPropertyValuesTo().get(new ObjectProperty(propertyLayer)).contains(i));
	}

	public void testSparql() throws Exception {
		// This selects every subject that has a version. Only paymentService has one in the test
		// ontology, and the exact-list assertions below rely on that.
		String query = "SELECT ?x WHERE { ?x <" + propertyVersion + "> ?v }";
		assertTrue(getQueryReader().executeQuery(query).contains(ns + "paymentService"));
		assertEquals(Arrays.asList(new Individual(ns + "paymentService")),
				getQueryReader().executeQueryForKBEntities(query));
		// Each result row is a list of strings with the variables in SELECT order, so the literal
		// version 2 comes back as "2".
		assertEquals(Arrays.asList(Arrays.asList(ns + "paymentService", "2")), getQueryReader()
				.exectuteQuery("SELECT ?x ?v WHERE { ?x <" + propertyVersion + "> ?v }"));
		// The subject, predicate and object are passed as separate pattern parts, with "?x" as the
		// variable; the predicate may be a prefixed name such as rdf:type.
		assertTrue(getQueryReader().executeTripleQuery("?x", "rdf:type", conceptLayer)
				.contains(individualLayer));
	}

	public void testEntityLookupWithPrefixMappings() throws Exception {
		PrefixMapping wsdl = new PrefixMapping();
		wsdl.setPrefix("wsdl");
		wsdl.setNamespace(ns);
		PrefixMapping gal = new PrefixMapping();
		gal.setPrefix("gal");
		// The gal namespace is a leading part of ns, yet getPrefix still gives "wsdl" for
		// conceptService, as the assertion below requires.
		gal.setNamespace("http://www.gallelor.de/ontologies/");
		getModelManager().getKbase().setPrefixMappings(Arrays.asList(wsdl, gal));
		EntityReader er = getModelManager().getEntityReader();
		assertEquals("wsdl", er.getPrefix(conceptService));
		assertEquals(ns, er.getNamespaceForPrefix("wsdl"));
		assertEquals(ns, er.getNamespace(conceptService));
		assertEquals("Service", er.getLabel(conceptService));
		assertEquals("Service", er.getId(conceptService));
		assertEquals(new Individual(individualService), er.getResource(new URI(individualService)));
		assertTrue(er.getRichResource(new URI(conceptService)) instanceof RichConcept);
		// getAllConceptsForNS takes a prefix, not a namespace; two concepts fall under the
		// namespace mapped to gal.
		assertEquals(2, getSchemaReader().getAllConceptsForNS("gal").size());
	}

	public void testEntityLookupGivesTheKind() throws Exception {
		EntityReader er = getModelManager().getEntityReader();
		// getClass is compared exactly, so a subclass such as a rich variant would fail these
		// checks; an unknown URI gives null.
		assertEquals(Concept.class, er.getResource(new URI(conceptService)).getClass());
		assertEquals(ObjectProperty.class, er.getResource(new URI(propertyOwner)).getClass());
		assertEquals(DatatypeProperty.class, er.getResource(new URI(propertyName)).getClass());
		assertEquals(Individual.class, er.getResource(new URI(individualService)).getClass());
		assertTrue(er.getRichResource(new URI(propertyOwner)) instanceof RichObjectProperty);
		assertNull(er.getResource(new URI(ns + "nothing")));
	}

	/**
	 * On both back ends, on a copy of the test ontology; the topic's property URI has no
	 * namespace part, and "blog" is relative.
	 */
	public void testCloseKeepsChangesAndCloseUnsavedDropsThem() throws Exception {
		// kept is added before a saving close and must survive reopening. dropped is added after
		// that and is discarded by close_unsaved.
		Individual kept = new Individual(individualNewTest);
		Individual dropped = new Individual(ns + "droppedIndividual");
		// This URI is relative; the test checks that it survives writing and rereading the file on
		// both back ends.
		Individual relative = new Individual("blog");
		KTopic topic = new KTopic();
		topic.setURI(ns + "topic");
		topic.addSomeStrangeObjectProperty(kept);
		ObjectProperty strange = new ObjectProperty("http://someStrangeObjectProperty");
		// The same steps run once for each factory, each on its own temporary copy, so the writes
		// never reach the checked-in ontology.
		for (KBFactory factory : new KBFactory[] { createKBFactory(), new KBFactoryKAON2Impl() }) {
			File copy = File.createTempFile("kbase", ".owl");
			copy.deleteOnExit();
			// REPLACE_EXISTING is needed because createTempFile has already created the file.
			Files.copy(new File("doc/ontology/test/wsdl_schema_and_data.owl").toPath(),
					copy.toPath(), StandardCopyOption.REPLACE_EXISTING);

			SingleModelManager mm = open(factory, copy);
			mm.getDataWriter().addIndividual(kept, new Concept(conceptService));
			mm.getDataWriter().addIndividual(relative, new Concept(conceptService));
			// The topic's type and the property linking it to kept are declared in the schema
			// before addEntity writes the topic.
			mm.getSchemaWriter().addConcept(topic.getType(), new Concept(conceptService));
			mm.getSchemaWriter().addObjectProperty(strange, Arrays.asList(topic.getType()),
					Arrays.asList(new Concept(conceptService)));
			mm.getDataWriter().addEntity(topic);
			// close saves the model, because reopening the same path must show kept, relative and
			// the topic.
			mm.close();
			mm = open(factory, copy);
			mm.getDataWriter().addIndividual(dropped, new Concept(conceptService));
			// close_unsaved drops the addition of dropped, so the third open below must not find
			// it.
			mm.close_unsaved();
			mm = open(factory, copy);
			List<Individual> individuals = mm.getDataReader().getAllIndividuals();
			assertTrue(individuals.contains(kept));
			assertFalse(individuals.contains(dropped));
			assertTrue(individuals.contains(relative));
			// The topic is found as an individual of its type, and a triple query finds its link
			// to kept, so addEntity wrote both.
			assertTrue(mm.getDataReader().getIndividualsOfType(new URI(topic.getType().getURI()))
					.contains(new Individual(topic.getURI())));
			assertTrue(mm.getQueryReader().executeTripleQuery(topic.getURI(), strange.getURI(), "?x")
					.contains(kept.getURI()));
			mm.close_unsaved();
		}
	}

	/**
	 * A file that cannot be read, and a save that cannot be written, are raised instead of leaving
	 * a knowledge base without its model or dropping the changes.
	 */
	public void testUnreadableFileAndFailedSaveAreRaised() throws Exception {
		// init raises IllegalArgumentException for a missing file on Jena and for a directory on
		// KAON2.
		try {
			open(createKBFactory(), new File("doc/ontology/test/missing.owl"));
			fail();
		} catch (IllegalArgumentException e) {
		}
		try {
			open(new KBFactoryKAON2Impl(), new File("doc/ontology"));
			fail();
		} catch (IllegalArgumentException e) {
		}
		// Opening a path whose parent directory does not exist does not fail, but saving to it
		// does: flush raises IllegalStateException. close_unsaved then releases the manager
		// without trying to save.
		SingleModelManager mm = open(new KBFactoryKAON2Impl(), new File("target/missing/kb.owl"));
		mm.getDataWriter().addIndividual(new Individual(individualNewTest), new Concept(conceptService));
		try {
			mm.flush();
			fail();
		} catch (IllegalStateException e) {
		}
		mm.close_unsaved();
	}

	/**
	 * Builds a manager separate from the inherited one, on the given factory, with the file read
	 * as an OWL file.
	 */
	private SingleModelManager open(KBFactory factory, File file) {
		SingleModelManager mm = new SingleModelManager();
		mm.setKBFactory(factory);
		mm.init(file.getPath(), ModelType.OWL_FILE, false);
		return mm;
	}

	/**
	 * A missing individual or property on write, and a missing individual or an absent value on
	 * read, all raise KBContentException. individualService has no version, so the last read
	 * fails.
	 */
	public void testMissingIndividualOrPropertyRaisesKBContentException() throws Exception {
		try {
			getDataWriter().addValue(new Individual(ns + "nobody"), new DatatypeProperty(propertyName), "x");
			fail();
		} catch (KBContentException e) {
		}
		try {
			getDataWriter().addValue(new Individual(individualService), new DatatypeProperty(ns + "nothing"), "x");
			fail();
		} catch (KBContentException e) {
		}
		try {
			getDataReader().getValue(ns + "nobody", propertyVersion);
			fail();
		} catch (KBContentException e) {
		}
		try {
			getDataReader().getValue(individualService, propertyVersion);
			fail();
		} catch (KBContentException e) {
		}
	}
}
