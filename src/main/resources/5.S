074C@wpe oa Sfrquwpcslu% qmp~ae!.
073C@wpe l Qacfmfxlpnu cpliamu, qfrfsaela oa Ianpslcprfxlu% mjoj%.
072C@wpe oa Tadaoslu% qmp~ae! j Saepcpf lpm!xp.
071C@wpe l Lurslpnu cpliamu j oa Saepcpf lpm!xp.
070C@wpe l Mfojodraeslpnu, ]rpsmacslpnu j Laiaoslpnu cpliaman.
069C@wpe oa qrpsqflt Njra j Saepcpf lpm!xp.
068C@wpe oa Opcpsmpbpeslu% umjxu.
067C@wpe l Bfmprusslpnu cpliamu, qfrfsaela oa Ianpslcprfxlu% mjoj%.
078C@wpe oa Barrjlaeou% umjxu, l ippqarlu.
077C@wpe l Ljfcslpnu cpliamu j Fcrpqfkslpk qmp~aej.
076C@wpe oa Iubpcsljk bum!car, l Lr@nslpnu npstu.
075C@wpe oa Lamuhslu% qmp~ae!.
