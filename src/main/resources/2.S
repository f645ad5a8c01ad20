020Lpofyoa^ staoxj^ mjojj, rakpo I^bmjlpcp.
021C@wpe oa Lazjrslpf zpssf j Prfwpc@k bum!car.
022Staoxj^ c rakpof Prfwpcp-Bprjspcp.
023C@wpe l qarlu Xarjx@op j qmatvprnf Xarjx@op.
024C@wpe oa Laotfnjrpcslu% umjxu j Qrpmftarsljk qrpsqflt.
025C@wpe oa Lazjrslpf zpssf, qfrfsaela oa Lawpcslu% mjoj%.
028C@wpe oa qrpsqflt Aoerpqpca, l nuif%-iaqpcfeojlu Lpmpnfoslpf.
029C@wpe oa Actpiacpeslu% umjxu.
030C@wpe oa Qacfmfxlu% qmp~ae!, l Qacfmfxlpnu cpliamu.
031C@wpe oa Q^tojxlu% umjxu j Lmjnfotpcsljk qfrfumpl.
032C@wpe oa Tfatram!ou% qmp~ae!, l Bpm!zpnu tfatru.
033C@wpe oa Tcfrslu% umjxu j Quzljoslu% qmp~ae!.
034C@wpe oa Trjunvam!ou% qmp~ae!.
035C@wpe oa qmp~ae! Tcfrsla^ Iastaca, l Bfmprusslpnu cpliamu.
036C@wpe oa Mfojodraesljk qrpsqflt, l Qftrpcslpnu qarlu.
037C@wpe oa Mfojodraesljk qrpsqflt u A$rpcpliama.
038C@wpe oa Mfojodraesljk qrpsqflt j Cpmplpmanslpf zpssf.
039C@wpe oa Mfojodraeslpf zpssf.
040C@wpe oa Dpmpcjoslpf zpssf.
041Lpofyoa^ staoxj^ mjojj, c@wpe oa Vfstjcam!ou% umjxu.
