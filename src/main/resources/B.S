026C@wpe oa Lawpcslu% umjxu, qfrfsaela oa Sfrquwpcslp-Tjnjr^ifcslu% mjoj%.
027C@wpe oa Carzacslpf zpssf u Lawpcslpk umjx@.
025C@wpe oa Lazjrslpf zpssf, qfrfsaela oa Ianpslcprfxlu% mjoj%.
